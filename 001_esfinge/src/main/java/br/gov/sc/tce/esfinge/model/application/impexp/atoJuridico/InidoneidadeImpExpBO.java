/*
 * Maps inidoneidade records to and from a fixed-layout line of six fields for the intermediate
 * file named by getNomeArquivoIntermediario. iniciar registers the field layout with the parent.
 * gerarLinha writes a bean's fields in that same order. gerarBean turns a parsed line map back
 * into a bean, resolving the two type codes by lookup and collecting problems in the caller's
 * error list. Storage, key checks and listing by competencia are delegated to an InidoneidadeBO.
 * That BO and the two type lookup BOs are each created on first use with this object's session ID
 * and unit identifier.
 */
package br.gov.sc.tce.esfinge.model.application.impexp.atoJuridico;

import br.gov.sc.tce.esfinge.common.application.atoJuridico.beans.Inidoneidade;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeApplicationException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeBusinessException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeHibernateException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeUniqueKeyException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeValidateException;
import br.gov.sc.tce.esfinge.common.tabelabasico.TipoInidoneidade;
import br.gov.sc.tce.esfinge.common.tabelabasico.TipoPessoa;
import br.gov.sc.tce.esfinge.model.application.atoJuridico.inidoneidade.InidoneidadeBO;
import br.gov.sc.tce.esfinge.model.application.generico.impexp.ImpExpConfig;
import br.gov.sc.tce.esfinge.model.application.generico.impexp.ImpExpConfigBO;
import br.gov.sc.tce.esfinge.model.application.generico.impexp.exception.ImpExpException;
import br.gov.sc.tce.esfinge.model.application.generico.remessa.core.IRemConfigBO;
import br.gov.sc.tce.esfinge.model.tabelabasico.tipoInidoneidade.TipoInidoneidadeBO;
import br.gov.sc.tce.esfinge.model.tabelabasico.tipoPessoa.TipoPessoaBO;

import java.util.Date;
import java.util.List;
import java.util.Map;

public class InidoneidadeImpExpBO extends ImpExpConfigBO implements IRemConfigBO {

    /**
     * Returned by getNomeArquivoIntermediario.
     */
    public static final String NOME_ARQUIVO_INTERMEDIARIO = "INIDONEIDADE.TXT";

    /**
     * These keys are used both when registering the layout in iniciar and when reading values back
     * from the line map in gerarBean, so each key must be the same in both places.
     */
    private static final String CAMPO_TIPO_PESSOA = "tipoPessoa";

    private static final String CAMPO_CODIGO_CIC_CREDOR = "codigoCicCredor";

    private static final String CAMPO_DATA_PUBLICACAO = "dataPublicacao";

    private static final String CAMPO_NOME = "nome";

    private static final String CAMPO_DATA_FIM_PRAZO_INIDONEIDADE = "dataFimPrazoInidoneidade";

    private static final String CAMPO_TIPO_INIDONEIDADE = "tipoInidoneidade";

    // BOs
    private TipoInidoneidadeBO tipoInidoneidadeBO;
    /**
     * Like tipoInidoneidadeBO above, these stay null until their getter first runs, and the getter
     * then reuses them for the life of this object.
     */
    private InidoneidadeBO inidoneidadeBO;
    private TipoPessoaBO tipoPessoaBO;

    public InidoneidadeImpExpBO(String sessionID, int identificadorUnidadeGestora) {
        super(sessionID, identificadorUnidadeGestora);
    }

    /**
     * The add order fixes the field order of a line, and gerarLinha writes its fields in this same
     * sequence, so reordering here needs the same change there. Each config gives a key, a value
     * type and a width, such as 14 for the CIC code and 8 for each date.
     */
    public void iniciar() throws ImpExpException {
        super.add(new ImpExpConfig(CAMPO_TIPO_PESSOA,
                                   ImpExpConfig.TIPO_VALOR_INTEIRO, 2, true, true));

        super.add(new ImpExpConfig(CAMPO_CODIGO_CIC_CREDOR,
                                   ImpExpConfig.TIPO_VALOR_INTEIRO, 14, true, true));

        super.add(new ImpExpConfig(CAMPO_DATA_PUBLICACAO,
                                   ImpExpConfig.TIPO_VALOR_DATA, 8, true, true));

        super.add(new ImpExpConfig(CAMPO_NOME, ImpExpConfig.TIPO_CARACTER, 100,
                                   true, false));

        super.add(new ImpExpConfig(CAMPO_DATA_FIM_PRAZO_INIDONEIDADE,
                                   ImpExpConfig.TIPO_VALOR_DATA, 8, false, false));

        super.add(new ImpExpConfig(CAMPO_TIPO_INIDONEIDADE,
                                   ImpExpConfig.TIPO_VALOR_INTEIRO, 2, true, false));
    }

    public void verificarRegraNegocioImp(Object bean, List lstErro)
            throws SfingeHibernateException, SfingeApplicationException {
    }

    /**
     * Delegates the duplicate check to InidoneidadeBO, and any SfingeUniqueKeyException from it
     * propagates to the caller.
     */
    public void verificarChaveUnica(Object bean)
            throws SfingeApplicationException, SfingeHibernateException,
            SfingeUniqueKeyException {
        this.getInidoneidadeBO().verificarChaveUnica(bean);
    }

    public void incluir(Object bean) throws SfingeApplicationException,
            SfingeHibernateException, SfingeBusinessException {
        this.getInidoneidadeBO().insereImportacao(bean);
    }

    public void finalizar() throws ImpExpException {
    }

    /**
     * Lists the records of the competencia that the parent reports as released; the int overload
     * below lets the caller pass a competencia instead.
     */
    public List getListaRegistro() throws NumberFormatException,
            SfingeApplicationException, SfingeHibernateException,
            SfingeBusinessException {

        return getInidoneidadeBO().getListInidoneidadePorCompetencia(super.getCompetenciaLiberada());
    }

    /**
     * Expects an Inidoneidade whose tipoPessoa and tipoInidoneidade are set, because only their
     * codes are written. It starts a new line with criarLinha and then appends values in the order
     * set up by iniciar.
     */
    public String gerarLinha(Object obj) throws SfingeApplicationException,
            SfingeBusinessException, SfingeHibernateException {
        Inidoneidade bean = (Inidoneidade)obj;
        super.criarLinha();
        super.addCampo(bean.getTipoPessoa().getCodigoTipoPessoa());
        super.addCampo(bean.getCodigoCicCredor());
        super.addCampo(bean.getDataPublicacao());
        super.addCampo(bean.getNome());
        super.addCampo(bean.getDataFimPrazoInidoneidade());
        super.addCampo(bean.getTipoInidoneidade().getCodigoTipoInidoneidade());
        return super.getLinha();
    }

    public Object gerarBean(Map mapLinha, List lstErro)
            throws SfingeApplicationException, SfingeHibernateException,
            SfingeBusinessException {

        Inidoneidade bean = new Inidoneidade();
        try {
            // Every read, lookup and validation below runs inside one try block. Any exception is
            // printed and rethrown (the declared ones as they are), so a partly filled bean is
            // never returned.
            Long codigoCicCredor = new Long( super.getValorLong(mapLinha, CAMPO_CODIGO_CIC_CREDOR));
            Date dataPublicacao = super.getValorDate( mapLinha, CAMPO_DATA_PUBLICACAO );
            String nome = super.getValorString( mapLinha, CAMPO_NOME );
            Date dataFimPrazoInidoneidade = super.getValorDate( mapLinha, CAMPO_DATA_FIM_PRAZO_INIDONEIDADE );
            int codigoTipoInidoneidade = super.getValorInt( mapLinha, CAMPO_TIPO_INIDONEIDADE );
            int codigoTipoPessoa = super.getValorInt( mapLinha, CAMPO_TIPO_PESSOA );
            // These checks and the verificarBean calls below receive lstErro, the same list
            // verificarRegraNegocioRem fills, so a line's problems gather in one list.
            super.verificarData(dataPublicacao,"Publicação da Inidoneidade",lstErro);
            super.verificarData(dataFimPrazoInidoneidade,"Fim Prazo Inidoneidade",lstErro);
            // The looked-up type goes to verificarBean together with an error code and the entered
            // code as a one-element String array; for example, code 7 becomes {"7"}.
            TipoInidoneidade tipoInidoneidade = getTipoInidoneidadeBO().getChaveUnica(codigoTipoInidoneidade);
            super.verificarBean(tipoInidoneidade,
                                51452L,
                                lstErro,
                                new String[] {
                                    new StringBuffer()
                                            .append(codigoTipoInidoneidade)
                                            .toString()});
            TipoPessoa tipoPessoa = getTipoPessoaBO().getChaveUnica(codigoTipoPessoa);
            super.verificarBean(tipoPessoa, 1651L, lstErro, new String[] {new StringBuffer().append(codigoTipoPessoa).toString()});
            bean.setCodigoCicCredor(codigoCicCredor);
            bean.setDataPublicacao(dataPublicacao);
            bean.setNome(nome);
            bean.setDataFimPrazoInidoneidade(dataFimPrazoInidoneidade);
            bean.setTipoInidoneidade(tipoInidoneidade);
            bean.setTipoPessoa(tipoPessoa);
            // Competencia and unit are not read from the line but come from the parent, so each
            // imported bean is tied to the released competencia and to this object's unit.
            bean.setCompetencia(super.getCompetenciaLiberada());
            bean.setUnidadeGestora(super.getUnidadeGestora());
            // Runs after all the setters so that validate sees the complete bean.
            this.verificarRegraNegocioRem(bean, lstErro);
        }
        catch (Exception e) {
            e.printStackTrace();
            if (e instanceof SfingeApplicationException) throw (SfingeApplicationException) e;
            if (e instanceof SfingeHibernateException) throw (SfingeHibernateException) e;
            if (e instanceof SfingeBusinessException) throw (SfingeBusinessException) e;
            // Any other exception, checked or unchecked, is wrapped in RuntimeException because
            // the throws clause allows only the three Sfinge types.
            throw new RuntimeException(e);
        }
        return bean;
    }

    public String getNomeArquivoIntermediario() {
        return NOME_ARQUIVO_INTERMEDIARIO;
    }

    /**
     * Turns a SfingeValidateException from validate into a SfingeBusinessException with the same
     * error code plus the value 1 and adds it to lstErro. A validation failure is therefore
     * recorded and the method returns normally.
     */
    public void verificarRegraNegocioRem(Object bean, List lstErro) {
        try {
            ( (Inidoneidade) bean).validate();
        }
        catch (SfingeValidateException e) {
            lstErro.add(new SfingeBusinessException(e.getErrorCode(), 1));
        }
    }

    /**
     * There is no list-wide rule for this record type, so the method returns without touching
     * lstErro.
     */
    public void verificarRegraNegocioRem(List lstErro)
            throws SfingeHibernateException, SfingeApplicationException {
    }

    public List getListaRegistro(int competencia)
            throws SfingeApplicationException, SfingeHibernateException,
            SfingeBusinessException {

        return getInidoneidadeBO().getListInidoneidadePorCompetencia(competencia);
    }

    // GETs BO's

    private TipoInidoneidadeBO getTipoInidoneidadeBO() {
        // Creates the BO on the first call and reuses it afterwards; the other two getters follow
        // the same pattern, each using this object's session ID and unit identifier.
        if (this.tipoInidoneidadeBO == null) {
            this.tipoInidoneidadeBO = new TipoInidoneidadeBO(super.getSessionID(), super.getIdentificadorUnidadeGestora());
        }
        return this.tipoInidoneidadeBO;
    }

    private InidoneidadeBO getInidoneidadeBO() {
        if (this.inidoneidadeBO == null) {
            this.inidoneidadeBO = new InidoneidadeBO(super.getSessionID(), super.getIdentificadorUnidadeGestora());
        }
        return this.inidoneidadeBO;
    }

    private TipoPessoaBO getTipoPessoaBO() {
        if (this.tipoPessoaBO == null) {
            this.tipoPessoaBO = new TipoPessoaBO(super.getSessionID(), super.getIdentificadorUnidadeGestora());
        }
        return this.tipoPessoaBO;
    }

}
