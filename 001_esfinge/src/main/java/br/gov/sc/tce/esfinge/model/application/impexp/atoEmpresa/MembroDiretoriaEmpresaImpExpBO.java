/*
 * Maps MEMBRODIRETORIAEMPRESA.TXT records to and from MembroDiretoriaEmpresa beans. Each record
 * holds an 11-digit integer CPF, two dates of width 8, two text fields of width 100 and three
 * financial values of width 16. iniciar builds the MembroDiretoriaEmpresaBO that the list, rule,
 * key and insert methods forward to, and it registers the field configs in the order gerarLinha
 * writes them. On import, gerarBean also looks up the DiretoriaEmpresa for the member's
 * inauguration date through DiretoriaEmpresaBO, passes the result to verificarBean with code 1660,
 * and links it to the member.
 */
package br.gov.sc.tce.esfinge.model.application.impexp.atoEmpresa;

import br.gov.sc.tce.esfinge.common.application.atoEmpresa.beans.DiretoriaEmpresa;
import br.gov.sc.tce.esfinge.common.application.atoEmpresa.beans.MembroDiretoriaEmpresa;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeApplicationException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeBusinessException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeHibernateException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeUniqueKeyException;
import br.gov.sc.tce.esfinge.model.application.atoEmpresa.diretoriaEmpresa.DiretoriaEmpresaBO;
import br.gov.sc.tce.esfinge.model.application.atoEmpresa.membroDiretoriaEmpresa.MembroDiretoriaEmpresaBO;
import br.gov.sc.tce.esfinge.model.application.generico.impexp.ImpExpConfig;
import br.gov.sc.tce.esfinge.model.application.generico.impexp.ImpExpConfigBO;
import br.gov.sc.tce.esfinge.model.application.generico.impexp.exception.ImpExpException;
import br.gov.sc.tce.esfinge.model.application.generico.remessa.core.IRemConfigBO;

import java.util.Date;
import java.util.List;
import java.util.Map;

public class MembroDiretoriaEmpresaImpExpBO extends ImpExpConfigBO implements IRemConfigBO {

	public static final String MEMBRODIRETORIAEMPRESA = "MEMBRODIRETORIAEMPRESA.TXT";
	private static final String CAMPO_NUMERO_CPF = "numeroCpf";
	private static final String CAMPO_DATA_POSSE = "dataPosse";
	private static final String CAMPO_DATA_RENUNCIA_TERMINO = "dataRenuciaTerminoMandato";
	private static final String CAMPO_NOME_MEMBRO = "nomeMembro";
	private static final String CAMPO_DESCRICAO_CARGO = "descricaoCargo";
	private static final String CAMPO_VALOR_HONORARIOS = "valorHonorarios";
	private static final String CAMPO_VALOR_VERBA_REPRESENTACAO = "valorVerbaRepresentacao";
	private static final String CAMPO_VALOR_OUTRAS_VANTAGENS = "valorOutrasVantagens";
	/**
	 * Created in iniciar and null before that, so any delegating call made earlier fails.
	 */
	private MembroDiretoriaEmpresaBO membroDiretoriaEmpresaBO;

	public MembroDiretoriaEmpresaImpExpBO(String sessionID, int identificadorUnidadeGestora) {
		super(sessionID, identificadorUnidadeGestora);
	}

	/**
	 * Returns the members of the released competence; the int overload below takes the competence
	 * from the caller.
	 */
	public List getListaRegistro() throws NumberFormatException, SfingeApplicationException, SfingeHibernateException, SfingeBusinessException {
		return membroDiretoriaEmpresaBO.getListaMembroDiretoriaEmpresaPorCompetencia(super.getCompetenciaLiberada());
	}

	public void verificarRegraNegocioRem(Object bean, List lstErro) throws SfingeApplicationException, SfingeHibernateException {
		membroDiretoriaEmpresaBO.verificarRegraNegocioRem(bean, lstErro);
	}

	public boolean verificarRegraIndividual() {
		return membroDiretoriaEmpresaBO.verificarRegraIndividual();
	}

	public void verificarRegraNegocioRem(List lstErro) throws SfingeApplicationException, SfingeHibernateException {
		membroDiretoriaEmpresaBO.verificarRegraNegocioRem(lstErro);
	}

	public List getListaRegistro(int competencia) throws SfingeApplicationException, SfingeHibernateException, SfingeBusinessException {
		return membroDiretoriaEmpresaBO.getListaMembroDiretoriaEmpresaPorCompetencia(competencia);
	}

	/**
	 * Starts a fresh line with criarLinha, then writes the eight fields in the order iniciar
	 * registers them.
	 */
	public String gerarLinha(Object bean) throws SfingeApplicationException, SfingeBusinessException, SfingeHibernateException {
		MembroDiretoriaEmpresa membroDiretoriaEmpresa = (MembroDiretoriaEmpresa) bean;
		super.criarLinha();
		super.addCampo(membroDiretoriaEmpresa.getNumeroCpf());
		super.addCampo(membroDiretoriaEmpresa.getDataPosse());
		super.addCampo(membroDiretoriaEmpresa.getDataRenunciaTerminoMandato());
		super.addCampo(membroDiretoriaEmpresa.getNomeMembro());
		super.addCampo(membroDiretoriaEmpresa.getDescricaoCargo());
		super.addCampo(membroDiretoriaEmpresa.getValorHonorarios());
		super.addCampo(membroDiretoriaEmpresa.getValorVerbaRepresentacao());
		super.addCampo(membroDiretoriaEmpresa.getValorOutrasVantagens());
		return super.getLinha();
	}

	public void iniciar() throws ImpExpException {
		membroDiretoriaEmpresaBO = new MembroDiretoriaEmpresaBO(super.getSessionID(), super.getIdentificadorUnidadeGestora());
		// The CPF and the inauguration date are the only fields with both flags set; the
		// resignation or end-of-term date has neither, and the name, role and three amounts set
		// only the first.
		super.add(new ImpExpConfig(CAMPO_NUMERO_CPF, ImpExpConfig.TIPO_VALOR_INTEIRO, 11, true, true));
		super.add(new ImpExpConfig(CAMPO_DATA_POSSE, ImpExpConfig.TIPO_VALOR_DATA, 8, true, true));
		super.add(new ImpExpConfig(CAMPO_DATA_RENUNCIA_TERMINO, ImpExpConfig.TIPO_VALOR_DATA, 8, false, false));
		super.add(new ImpExpConfig(CAMPO_NOME_MEMBRO, ImpExpConfig.TIPO_CARACTER, 100, true, false));
		super.add(new ImpExpConfig(CAMPO_DESCRICAO_CARGO, ImpExpConfig.TIPO_CARACTER, 100, true, false));
		super.add(new ImpExpConfig(CAMPO_VALOR_HONORARIOS, ImpExpConfig.TIPO_VALOR_FINACEIRO, 16, true, false));
		super.add(new ImpExpConfig(CAMPO_VALOR_VERBA_REPRESENTACAO, ImpExpConfig.TIPO_VALOR_FINACEIRO, 16, true, false));
		super.add(new ImpExpConfig(CAMPO_VALOR_OUTRAS_VANTAGENS, ImpExpConfig.TIPO_VALOR_FINACEIRO, 16, true, false));
	}

	public void finalizar() throws ImpExpException {
		// nada a fazer
	}

	public String getNomeArquivoIntermediario() {
		return MEMBRODIRETORIAEMPRESA;
	}

	public Object gerarBean(Map map, List lstErro) throws SfingeApplicationException, SfingeHibernateException, SfingeBusinessException {
		// Builds its own DiretoriaEmpresaBO on each call, using the same session and unit as the
		// member BO.
		DiretoriaEmpresaBO diretoriaEmpresaBO = new DiretoriaEmpresaBO(super.getSessionID(), super.getIdentificadorUnidadeGestora());
		MembroDiretoriaEmpresa membroDiretoriaEmpresa = new MembroDiretoriaEmpresa();
		// The CPF is read as a long and the three amounts as doubles, matching the integer and
		// financial types registered in iniciar.
		long numeroCpf = super.getValorLong(map, CAMPO_NUMERO_CPF);
		Date dataPosse = super.getValorDate(map, CAMPO_DATA_POSSE);
		Date dataRenunciaTermino = super.getValorDate(map, CAMPO_DATA_RENUNCIA_TERMINO);
		String nomeMembro = super.getValorString(map, CAMPO_NOME_MEMBRO);
		String descricaoCargo = super.getValorString(map, CAMPO_DESCRICAO_CARGO);
		double valorHonorarios = super.getValorDouble(map, CAMPO_VALOR_HONORARIOS);
		double valorVerbaRepresentacao = super.getValorDouble(map, CAMPO_VALOR_VERBA_REPRESENTACAO);
		double valorOutrasVantagens = super.getValorDouble(map, CAMPO_VALOR_OUTRAS_VANTAGENS);
		long competencia = super.getCompetenciaLiberada();
		// Date problems go into lstErro with readable labels. Nothing here stops the method, so
		// the board lookup below still runs with whatever dataPosse holds.
		super.verificarData(dataPosse, "Posse", lstErro);
		super.verificarData(dataRenunciaTermino, "Término do mandato", lstErro);
		// The member's board is looked up by the inauguration date alone, and the result is handed
		// to verificarBean together with lstErro and code 1660.
		DiretoriaEmpresa diretoriaEmpresaBean = diretoriaEmpresaBO.getDiretoriaEmpresa(dataPosse);
		super.verificarBean(diretoriaEmpresaBean, 1660, lstErro);
		// The bean is filled and returned whatever lstErro now holds, including the board
		// reference exactly as the lookup returned it. The competence is the released one,
		// narrowed to int.
		membroDiretoriaEmpresa.setNumeroCpf(numeroCpf);
		membroDiretoriaEmpresa.setDataPosse(dataPosse);
		membroDiretoriaEmpresa.setDataRenunciaTerminoMandato(dataRenunciaTermino);
		membroDiretoriaEmpresa.setNomeMembro(nomeMembro);
		membroDiretoriaEmpresa.setDescricaoCargo(descricaoCargo);
		membroDiretoriaEmpresa.setValorHonorarios(valorHonorarios);
		membroDiretoriaEmpresa.setValorVerbaRepresentacao(valorVerbaRepresentacao);
		membroDiretoriaEmpresa.setValorOutrasVantagens(valorOutrasVantagens);
		membroDiretoriaEmpresa.setDiretoriaEmpresa(diretoriaEmpresaBean);
		membroDiretoriaEmpresa.setCompetencia((int) competencia);
		membroDiretoriaEmpresa.setDiretoriaEmpresa(diretoriaEmpresaBean);
		return membroDiretoriaEmpresa;
	}

	/**
	 * Key checks, import rules and insertion belong entirely to MembroDiretoriaEmpresaBO; this
	 * method and the two after it only forward the bean.
	 */
	public void verificarChaveUnica(Object bean) throws SfingeApplicationException, SfingeHibernateException, SfingeUniqueKeyException {
		membroDiretoriaEmpresaBO.verificarChaveUnica(bean);
	}

	public void verificarRegraNegocioImp(Object bean, List lstErro) throws SfingeHibernateException, SfingeApplicationException {
		membroDiretoriaEmpresaBO.verificarRegraImportacao(bean, lstErro);
	}

	public void incluir(Object bean) throws SfingeApplicationException, SfingeHibernateException, SfingeBusinessException {
		membroDiretoriaEmpresaBO.insereImportacao(bean);
	}
}
