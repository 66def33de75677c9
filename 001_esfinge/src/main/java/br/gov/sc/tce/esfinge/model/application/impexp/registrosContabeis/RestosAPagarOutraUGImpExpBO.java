/*
 * Import variant of RestosAPagarImpExpBO that keeps the parent's layout, export and persistence
 * and replaces only gerarBean. The empenho lookup runs for every record, whatever its year.
 * Whether an empenho is found, not the year, decides whether the bean links to it or keeps the
 * file's own numbers and creditor data. A missing empenho or subempenho adds no error; only the
 * person type is checked.
 */
package br.gov.sc.tce.esfinge.model.application.impexp.registrosContabeis;

import br.gov.sc.tce.esfinge.common.application.execucaoOrcamentaria.beans.Empenho;
import br.gov.sc.tce.esfinge.common.application.execucaoOrcamentaria.beans.Subempenho;
import br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.RestosAPagar;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeApplicationException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeBusinessException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeHibernateException;
import br.gov.sc.tce.esfinge.common.tabelabasico.TipoPessoa;
import br.gov.sc.tce.esfinge.model.application.execucaoOrcamentaria.empenho.EmpenhoBO;
import br.gov.sc.tce.esfinge.model.application.execucaoOrcamentaria.subempenho.SubempenhoBO;
import br.gov.sc.tce.esfinge.model.application.generico.remessa.core.IRemConfigBO;
import br.gov.sc.tce.esfinge.model.tabelabasico.tipoPessoa.TipoPessoaBO;

import java.util.GregorianCalendar;
import java.util.List;
import java.util.Map;

public class RestosAPagarOutraUGImpExpBO extends RestosAPagarImpExpBO implements IRemConfigBO{

    /**
     * Passes the identifiers on; the field layout still comes from the inherited iniciar.
     */
    public RestosAPagarOutraUGImpExpBO(String sessionID, int identificadorUnidadeGestora){
        super(sessionID, identificadorUnidadeGestora);
    }
    
    public Object gerarBean(Map map, List lstErro) throws SfingeApplicationException, SfingeHibernateException, SfingeBusinessException{
        TipoPessoaBO tipoPessoaBO = new TipoPessoaBO(super.getSessionID(), super.getIdentificadorUnidadeGestora());
        EmpenhoBO empenhoBO = new EmpenhoBO(super.getSessionID(), super.getIdentificadorUnidadeGestora());
        SubempenhoBO subempenhoBO = new SubempenhoBO(super.getSessionID(), super.getIdentificadorUnidadeGestora());
        
        RestosAPagar restosapagar = new RestosAPagar();
        
        // Reads the parent's keys, so the map parsed with the inherited layout lines up.
        int codigoUnidadeOrcamentaria = super.getValorInt(map, RestosAPagarImpExpBO.CAMPO_CODIGO_UNIDADE_ORCAMENTARIA);
        int anoEmpenho = super.getValorInt(map, RestosAPagarImpExpBO.CAMPO_ANO_EMPENHO);
        long numeroEmpenho = super.getValorLong(map, RestosAPagarImpExpBO.CAMPO_NUMERO_EMPENHO);
        long numeroSubempenho = super.getValorLong(map, RestosAPagarImpExpBO.CAMPO_NUMERO_SUBEMPENHO);
        int tipoPessoaCredor = super.getValorInt(map, RestosAPagarImpExpBO.CAMPO_TIPO_PESSOA_CREDOR);
        long codigoCic = super.getValorLong(map, RestosAPagarImpExpBO.CAMPO_CODIGO_CIC);
        String nomeCredor = super.getValorString(map, RestosAPagarImpExpBO.CAMPO_NOME_CREDOR);
        boolean indicativoPrestacaoContas = super.getValorBoolean(map, RestosAPagarImpExpBO.CAMPO_INDICATIVO_PRESTACAO_CONTAS);
        double valorProcessado = super.getValorDouble(map, RestosAPagarImpExpBO.CAMPO_VALOR_PROCESSADO);
        double valorNaoProcessado = super.getValorDouble(map, RestosAPagarImpExpBO.CAMPO_VALOR_NAO_PROCESSADO);
        
        long competencia = super.getCompetenciaLiberada();
        // Date built from the empenho year alone and used as part of the lookup key.
        GregorianCalendar gc = new GregorianCalendar (anoEmpenho, 1, 1);
        
        Subempenho subempenhoBean = null;
        Empenho empenhoBean = null;
        // There is no start-year test and no verificarBean for the empenho or the subempenho, so
        // an unknown number falls through to the unlinked branch and adds no error.
        empenhoBean = empenhoBO.getChaveUnica(numeroEmpenho, codigoUnidadeOrcamentaria, gc.getTime());
        // A subempenho is sought only when an empenho was found and its number is nonzero.
        if ((empenhoBean != null) && (numeroSubempenho != 0L)) {
          subempenhoBean = subempenhoBO.getChaveUnica(numeroSubempenho, empenhoBean.getId());
        }
              
        // Checked with code 1651 even when an empenho is found and its own person type replaces
        // this one.
        TipoPessoa tipoPessoaBean = tipoPessoaBO.getChaveUnica(tipoPessoaCredor);
        super.verificarBean(tipoPessoaBean , 1651L, lstErro);
        restosapagar.setValorprocessado(valorProcessado);
        restosapagar.setValornaoprocessado(valorNaoProcessado);
        // Competence comes from the base class and is narrowed to int.
        restosapagar.setCompetencia((int) competencia);
        
        // Not found: the file's values are stored as they are. For example, empenho 123 with no
        // match keeps 123 as numeroEmpenho, with no links.
        if (empenhoBean == null) {  
            restosapagar.setAnoempenho(anoEmpenho);
            restosapagar.setTipopessoa(tipoPessoaBean);
            restosapagar.setCodigoUnidadeOrcamentaria(codigoUnidadeOrcamentaria);
            restosapagar.setCodigocic(codigoCic);
            restosapagar.setNomecredor(nomeCredor);
            restosapagar.setIndicativoprestacaocontas(indicativoPrestacaoContas);
            restosapagar.setNumeroSubempenho(numeroSubempenho);
            restosapagar.setNumeroEmpenho(numeroEmpenho);
            restosapagar.setEmpenho(null);
            restosapagar.setSubempenho(null);
        }else{
          // Found: the creditor data is copied from the empenho, the raw numbers are zeroed and
          // the links are set; the subempenho link is null when none was sought or found.
          restosapagar.setTipopessoa(empenhoBean.getTipoPessoa());
          restosapagar.setCodigoUnidadeOrcamentaria(empenhoBean.getCodigoUnidadeOrcamentaria());
          restosapagar.setCodigocic(empenhoBean.getCodigoCicCredor());
          restosapagar.setNomecredor(empenhoBean.getNomeCredor());
          restosapagar.setIndicativoprestacaocontas(empenhoBean.isIndicativoPrestacaoContas());
          restosapagar.setAnoempenho(anoEmpenho);
          restosapagar.setNumeroSubempenho(0);
          restosapagar.setNumeroEmpenho(0);
          restosapagar.setEmpenho(empenhoBean);
          restosapagar.setSubempenho(subempenhoBean);
        }
        return restosapagar;
    }
}
