package br.gov.sc.tce.esfinge.model.application.impexp.atoPessoal;

import br.gov.sc.tce.esfinge.common.Util;
import br.gov.sc.tce.esfinge.common.application.atoPessoal.beans.Cargo;
import br.gov.sc.tce.esfinge.common.application.atoPessoal.beans.QuadroVagas;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeApplicationException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeBusinessException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeHibernateException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeUniqueKeyException;
import br.gov.sc.tce.esfinge.common.tabelabasico.TipoQuadroPessoal;
import br.gov.sc.tce.esfinge.model.application.atoPessoal.cargo.CargoBO;
import br.gov.sc.tce.esfinge.model.application.atoPessoal.quadroVagas.QuadroVagasBO;
import br.gov.sc.tce.esfinge.model.application.generico.impexp.ImpExpConfig;
import br.gov.sc.tce.esfinge.model.application.generico.impexp.ImpExpConfigBO;
import br.gov.sc.tce.esfinge.model.application.generico.impexp.exception.ImpExpException;
import br.gov.sc.tce.esfinge.model.application.generico.remessa.core.IRemConfigBO;
import br.gov.sc.tce.esfinge.model.tabelabasico.tipoQuadroPessoal.TipoQuadroPessoalBO;

import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * Classe que representa a importacao e exportacao BO do objeto Quadro de Vagas
 * 
 */

public class QuadroVagasImpExpBO extends ImpExpConfigBO implements IRemConfigBO {

	
	public final static String NOME_ARQUIVO_INTERMEDIARIO = "QUADROVAGAS.TXT"; 

	private static final String CAMPO_TIPO_QUADRO = "tipoQuadro";
	private static final String CAMPO_CODIGO_CARGO = "codigoCargo";
	private static final String CAMPO_DATA_INICIO_VIGENCIA_CARGO = "dataInicioVigenciaCargo";
	private static final String CAMPO_QUANTIDADE_FIXADA_LEI = "quantidadeFixadaLei";
	private static final String CAMPO_QUANTIDADE_VAGAS_OCUPADAS = "quantidadeVagasOcupadas";
	
	private TipoQuadroPessoalBO tipoQuadroPessoalBO;
	private QuadroVagasBO quadroVagasBO;
	private CargoBO cargoBO; 

	
	
	/**
	 * Construtor padrao 
	 * 
	 * @param pSessionID ID da sessao para ser repassado para outros componentes
	 * @param identificadorUnidadeGestora codigo da Unidade Gestora Atual
	 */
	public QuadroVagasImpExpBO(String pSessionID, int identificadorUnidadeGestora) {
		super(pSessionID, identificadorUnidadeGestora);
	}

	
	public void iniciar() throws ImpExpException {
		// Fields are registered in the same order that gerarLinha writes them; both must change
		// together.
		super.add(new ImpExpConfig(CAMPO_TIPO_QUADRO, ImpExpConfig.TIPO_VALOR_INTEIRO, 2, true, true));
		super.add(new ImpExpConfig(CAMPO_CODIGO_CARGO, ImpExpConfig.TIPO_CARACTER, 16, true, true));
		super.add(new ImpExpConfig(CAMPO_DATA_INICIO_VIGENCIA_CARGO, ImpExpConfig.TIPO_VALOR_DATA, 8, true, true));
		super.add(new ImpExpConfig(CAMPO_QUANTIDADE_VAGAS_OCUPADAS, ImpExpConfig.TIPO_VALOR_INTEIRO, 8, true, false));
		super.add(new ImpExpConfig(CAMPO_QUANTIDADE_FIXADA_LEI, ImpExpConfig.TIPO_VALOR_INTEIRO, 8, false, false));
	}

	
	/**
	 * No per-bean import rules beyond those applied in gerarBean.
	 */
	public void verificarRegraNegocioImp(Object bean, List lstErro) throws SfingeHibernateException, SfingeApplicationException {}

	
	public void verificarChaveUnica(Object bean) throws SfingeApplicationException, SfingeHibernateException, SfingeUniqueKeyException {
		this.getQuadroVagasBO().verificarChaveUnica(bean);
	}

	
	public void incluir(Object bean) throws SfingeApplicationException, SfingeHibernateException, SfingeBusinessException {
		this.getQuadroVagasBO().insereImportacao(bean);
	}

	
	public void finalizar() throws ImpExpException {

	}
	
	
	/**
	 * Recupera a lista de registro de vagas do quadro da competencia liberada
	 * 
	 * @return List Lista de quadro de vagas
	 */
	public List getListaRegistro() throws NumberFormatException, SfingeApplicationException, SfingeHibernateException, SfingeBusinessException {
		return this.getQuadroVagasBO().getListQuadroVagasPorCompetencia(super.getCompetenciaLiberada());
	}

	
	/**
	 * Formata todos os campos de acordo com o layout do objeto
	 *  
	 * @param bean Objeto bean de remessa que contem todos os dados recuperados do banco
	 * @return String formatada com todos os campos que serao inseridos no arquivo de remessa
	 */
	public String gerarLinha(Object bean) throws SfingeApplicationException, SfingeBusinessException, SfingeHibernateException {
		QuadroVagas quadroVagas = (QuadroVagas)bean;
		
		super.criarLinha();
		// Type code, cargo code and start date come from the linked cargo, so a QuadroVagas
		// without a cargo or type throws here.
		super.addCampo(quadroVagas.getCargo().getTipoQuadroPessoal().getCodigoTipoQuadro());
		super.addCampo(quadroVagas.getCargo().getCodigoCargo());
		super.addCampo(quadroVagas.getCargo().getDataInicioVigenciaCargo());		
		super.addCampo(quadroVagas.getQuantidadeVagasOcupadas());
		super.addCampo(quadroVagas.getQuantidadeFixadaLei());		
		
		return super.getLinha();
	}

	
	public Object gerarBean(Map map, List lstErro) throws SfingeApplicationException, SfingeHibernateException, SfingeBusinessException {
		QuadroVagas quadroVagas = new QuadroVagas();
		
		// Exceptions of the declared types are rethrown; any other exception is only printed, and
		// the partly filled QuadroVagas is still returned with no error added to lstErro.
		try {
			String codigoCargo = super.getValorString(map, CAMPO_CODIGO_CARGO);
			long codigoTipoQuadroPessoal = super.getValorLong(map, CAMPO_TIPO_QUADRO);
			Date dtInicioVigenciaCargo = super.getValorDate(map, CAMPO_DATA_INICIO_VIGENCIA_CARGO);
			// Read as an Integer object so that an absent optional value can stay null instead of
			// becoming 0.
			Integer quantidadeFixadaLei = super.getValorObjetoInteger(map, CAMPO_QUANTIDADE_FIXADA_LEI);
			int quantidadeVagasOcupadas = super.getValorInt(map, CAMPO_QUANTIDADE_VAGAS_OCUPADAS);
			
			TipoQuadroPessoal tipoQuadroPessoal = this.getTipoQuadroPessoalBO().getChaveUnica(codigoTipoQuadroPessoal);
			super.verificarBean(tipoQuadroPessoal, 2079L, lstErro, new String[] {"" + codigoTipoQuadroPessoal});
			
			// If the quadro type was not found, tipoQuadroPessoal is null and this call throws;
			// the catch below then returns an empty bean, leaving only error 2079 in the list.
			Cargo cargo = this.getCargoBO().getChaveUnica(codigoCargo, tipoQuadroPessoal.getId(), dtInicioVigenciaCargo);
			super.verificarBean(cargo, 3322L, lstErro, new String[] {"" + codigoCargo + "/" + codigoTipoQuadroPessoal + "/" + Util.formataDataDDMMAAAA(dtInicioVigenciaCargo)});
			
			// A quantidade fixada em lei e obrigatoria para todo tipo de cargo exceto o tipo 4
			if (cargo != null) {
				if (cargo.getTipoCargo().getCodigoTipoCargo() != 4L) {
					String quantidadeFixadaLeiS = super.getValorString(map, CAMPO_QUANTIDADE_FIXADA_LEI);
					// A blank field or a value of 0 both count as missing. If the string is
					// non-blank, quantidadeFixadaLei is expected to be non-null; the null check on
					// the string guards against a null Integer only when the two reads agree.
					if ((quantidadeFixadaLeiS == null) || (quantidadeFixadaLeiS.equalsIgnoreCase("")) || (quantidadeFixadaLei.intValue() == 0)) {
						lstErro.add(new SfingeBusinessException(51434L));
					}
				}
			}

			quadroVagas.setCargo(cargo);
			quadroVagas.setCompetencia(super.getCompetenciaLiberada());
			quadroVagas.setIdentificadorUnidadeGestora(super.getIdentificadorUnidadeGestora());
			quadroVagas.setQuantidadeFixadaLei(quantidadeFixadaLei);
			quadroVagas.setQuantidadeVagasOcupadas(quantidadeVagasOcupadas);
		} catch (Exception e) {
			if (e instanceof SfingeApplicationException) throw (SfingeApplicationException) e;
			if (e instanceof SfingeHibernateException) throw (SfingeHibernateException) e;
			if (e instanceof SfingeBusinessException) throw (SfingeBusinessException) e;
            e.printStackTrace();
		}

		return quadroVagas;
	}
	
	
	/**
	 * Retornar o nome do arquivo intermediario que sera gerado
	 * 
	 * @return Nome completo do arquivo intermediario
	 */
	public String getNomeArquivoIntermediario() {
		return NOME_ARQUIVO_INTERMEDIARIO;
	}

	
	/**
	 * No per-bean export rules; the whole-list check is in the overload below.
	 */
	public void verificarRegraNegocioRem(Object bean, List lstErro) {

	}

	
	public void verificarRegraNegocioRem(List lstErro) throws SfingeHibernateException, SfingeApplicationException {
		this.getQuadroVagasBO().verificarRegraNegocioRem(lstErro);
		}

	
	public List getListaRegistro(int competencia) throws SfingeApplicationException, SfingeHibernateException, SfingeBusinessException {
		return this.getQuadroVagasBO().getListQuadroVagasPorCompetencia(competencia);
	}

	
	
	/**
	 * Recupera a regra de negocio de tipo de quadro de pessoal
	 * 
	 * @return Objeto representando a regra de negocio do tipo de quadro de pessoal
	 */	
	private TipoQuadroPessoalBO getTipoQuadroPessoalBO() {
		if (this.tipoQuadroPessoalBO == null) {
			this.tipoQuadroPessoalBO = new TipoQuadroPessoalBO(super.getSessionID(), super.getIdentificadorUnidadeGestora());
		}
		
		return this.tipoQuadroPessoalBO;
	}
	
	
	/**
	 * Recupera a regra de negocio de quadro de vagas
	 * 
	 * @return Objeto representando a regra de negocio de quadro de vagas
	 */
	private QuadroVagasBO getQuadroVagasBO() {
		if (this.quadroVagasBO == null) {
			this.quadroVagasBO = new QuadroVagasBO(super.getSessionID(), super.getIdentificadorUnidadeGestora());
		}
		
		return this.quadroVagasBO;
	}
	
	
	/**
	 * Recupera a regra de negocio de cargo
	 * 
	 * @return Objeto representando a regra de negocio de cargo
	 */
	private CargoBO getCargoBO() {
		if (this.cargoBO == null) {
			this.cargoBO = new CargoBO(super.getSessionID(), super.getIdentificadorUnidadeGestora());
		}
		return cargoBO;
	}
	
}
